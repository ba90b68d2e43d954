package c.c.a.a.f;

/** Stand-in for the task API's completion listener. */
public interface c_2 {
    void a(Task task);
}
