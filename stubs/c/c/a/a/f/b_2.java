package c.c.a.a.f;

/** Stand-in for the task API's success listener. */
public interface b_2 {
    void a();
}
