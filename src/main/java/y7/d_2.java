/*
 * Renames the running thread to a name formatted once at construction, runs a(), and restores the
 * old name in finally, even when a() throws.
 */
package y7;

public abstract class d_2 implements Runnable {
    protected final String a;

    public d_2(String threadName, Object... args) {
        this.a = String.format(threadName, args);
    }

    @Override
    public final void run() {
        String oldThread = Thread.currentThread().getName();
        Thread.currentThread().setName(this.a);
        try {
            a();
        } finally {
            Thread.currentThread().setName(oldThread);
        }
    }

    protected abstract void a();
}
