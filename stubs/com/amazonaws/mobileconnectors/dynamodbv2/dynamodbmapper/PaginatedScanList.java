// Stand-in for the AWS DynamoDB mapper (PaginatedScanList): the rows a scan returned.
package com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper;

import java.util.AbstractList;
import java.util.List;

public class PaginatedScanList<T> extends AbstractList<T> {
    private final List<T> rows;

    PaginatedScanList(List<T> rows) {
        this.rows = rows;
    }

    /** The service's list fetches its remaining pages here; the stand-in holds every row already. */
    public void loadAllResults() {
    }

    @Override
    public T get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }
}
