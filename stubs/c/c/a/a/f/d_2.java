package c.c.a.a.f;

/** Stand-in for the task API's failure listener. */
public interface d_2 {
    void a(Exception exception);
}
