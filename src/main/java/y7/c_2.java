/*
 * Interface of six operations that take or return x7.r_2, x7.t_2 and a8 values.
 */
package y7;

import x7.r_2;
import x7.t_2;

public interface c_2 {
    void a(t_2 previous, t_2 current);

    void b();

    t_2 c(r_2 request);

    void d(r_2 request);

    void e(a8.b_2 strategy);

    a8.a_2 f(t_2 response);
}
