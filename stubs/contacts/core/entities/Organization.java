// Stand-in for contacts-android (contacts.core.entities.Organization): the organization row of a raw contact.
package contacts.core.entities;

public class Organization {
    private final String company;
    private final String title;

    public Organization(String company, String title) {
        this.company = company;
        this.title = title;
    }

    public String getCompany() {
        return company;
    }

    public String getTitle() {
        return title;
    }
}
