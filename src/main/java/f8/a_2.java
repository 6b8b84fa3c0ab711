package f8;

/**
 * Both methods take two int values and return nothing.
 */
public interface a_2 {

    void c(int first, int second);

    void d(int first, int second);
}
