/*
 * Runs the app under Robolectric from a plain main, and is also the driver that AppTest uses. main
 * starts a Backend on port 18765, passes its url and the commands file through system properties
 * and runs Run through JUnitCore, so Robolectric gives Android's environment. AppHost keeps its
 * own stack of activity controllers: launch resets it, host turns started intents into pushed
 * activities or service starts and drops finishing ones, and run alternates looper idling with
 * host so screens follow one another. print writes the visible texts of the top window whenever
 * they change.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import de.blinkt.openvpn.core.TunnelService;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command's host, not a test: it starts the backend stand-in, then does Android's part
 * under Robolectric and prints each screen until main shows. A commands file, a line each, goes on:
 * wait SECONDS | click TEXT | type HINT=TEXT | menu ID_NAME | back | homekey | return
 */
public class AppHost {
    /**
     * The head is the top activity: push adds at the front and peek reads it.
     */
    static final LinkedList<ActivityController<? extends Activity>> stack = new LinkedList<>();
    /**
     * Made anew by each launch; bindService calls from the app get its binder.
     */
    public static TunnelService service;
    /**
     * The last screen printed, so an unchanged screen is not printed again.
     */
    static String shown = "";

    public static void main(String[] args) throws Exception {
        Backend backend = new Backend(18765, Paths.get("stubs/data/config.json"));
        System.setProperty("backend.url", backend.url());
        System.setProperty("host.commands", args.length > 0 ? args[0] : "");
        Result result = JUnitCore.runClasses(Run.class);
        // Exits 1 if any failure was printed, else 0.
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        backend.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void start() throws Exception {
            launch(Class.forName("okhttp3.internal.secure.widget.SplashActivity").asSubclass(Activity.class));
            // Waits up to 100 rounds of run(100), about 10 s of looper time, for MainActivity to
            // come on top.
            for (int i = 0; i < 100 && !top().getClass().getSimpleName().equals("MainActivity"); i++) run(100);
            String commands = System.getProperty("host.commands");
            for (String line : commands.isEmpty() ? List.<String>of() : Files.readAllLines(Paths.get(commands))) {
                System.out.println("> " + line);
                command(line.split(" ", 2)[0], line.contains(" ") ? line.split(" ", 2)[1] : "");
                run(300);
            }
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static Activity top() {
        // With an empty stack, peek gives null and this throws NullPointerException.
        return stack.peek().get();
    }

    public static <T extends Activity> T launch(Class<T> activity) {
        service = Robolectric.buildService(TunnelService.class).create().get();
        // Registers the new service's binder under TunnelService's component, so the app's
        // bindService reaches this instance.
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), TunnelService.class), service.onBind(null));
        // Controllers from an earlier launch are dropped without being destroyed.
        stack.clear();
        // setup takes the activity through create, start and resume.
        stack.push(Robolectric.buildActivity(activity).setup());
        return activity.cast(top());
    }

    public static void run(long millis) {
        // Runs in 100 ms steps, so run(250) does three steps, 300 ms. Each step idles the looper
        // three times, each followed by host and 10 ms of real sleep, so that work on other
        // threads, such as requests to Backend, can finish; then it moves the looper clock on by
        // 100 ms. It stops early once the stack is empty.
        for (long t = 0; t < millis && !stack.isEmpty(); t += 100) {
            for (int i = 0; i < 3 && !stack.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                host();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        if (!stack.isEmpty()) print();
    }

    static void host() {
        // Drains every started service intent; bind requests come here too.
        for (Intent intent; (intent = shadowOf(app()).getNextStartedService()) != null; ) {
            // Bind requests come here too, with no extras.
            if (intent.getExtras() != null) service.onStartCommand(intent, 0, 1);
        }
        // Takes at most one started activity per call, and getNextStartedActivity removes it from
        // the queue.
        Intent next = shadowOf(top()).getNextStartedActivity();
        // An intent without a component, such as one that views a link, is only printed.
        if (next != null && next.getComponent() == null) System.out.println("(opens " + next.getData() + ")");
        else if (next != null) {
            try {
                // The current top is paused and stopped before the new activity, built from the
                // intent so its extras arrive, is pushed.
                stack.peek().pause().stop();
                stack.push(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup());
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
        // destroy returns its controller, never null, so the check only lets teardown run inside
        // the predicate; any finishing activity in the stack is torn down and removed, and the new
        // top is restarted and resumed.
        boolean closed = stack.removeIf(controller -> controller.get().isFinishing() && controller.pause().stop().destroy() != null);
        if (closed && !stack.isEmpty()) stack.peek().restart().resume();
    }

    public static void command(String name, String arg) {
        // Seconds may be fractional: "1.5" gives run(1500).
        if (name.equals("wait")) run((long) (Double.parseDouble(arg) * 1000));
        if (name.equals("click")) find(arg).performClick();
        if (name.equals("type")) ((EditText) find(arg.split("=")[0])).setText(arg.split("=")[1]);
        // Turns an id name such as action_reload into its resource id in the app's package.
        if (name.equals("menu")) top().onOptionsItemSelected(new RoboMenuItem(top().getResources().getIdentifier(arg, "id", top().getPackageName())));
        if (name.equals("back")) top().onBackPressed();
        if (name.equals("homekey")) {
            // Sends the broadcast the system sends for the home key, then stops the top activity
            // without removing it; return restarts it.
            app().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
            stack.peek().pause().stop();
        }
        if (name.equals("return")) stack.peek().restart().resume();
    }

    static View window() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog is searched only while it still shows; otherwise the top activity's window is.
        return (dialog != null && dialog.isShowing() ? dialog.getWindow() : top().getWindow()).getDecorView();
    }

    public static TextView find(String text) {
        for (TextView view : texts(window(), new ArrayList<>())) {
            // The first view in depth-first order whose text or hint equals the argument exactly.
            if (text.equals(view.getText().toString()) || text.equals(String.valueOf(view.getHint()))) return view;
        }
        throw new IllegalArgumentException("no view shows " + text);
    }

    static List<TextView> texts(View view, List<TextView> views) {
        // Views that are not visible are skipped with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return views;
        if (view instanceof TextView) views.add((TextView) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), views);
        return views;
    }

    static void print() {
        String toast = ShadowToast.getTextOfLatestToast();
        String screen = "== " + top().getClass().getSimpleName() + (toast == null ? "" : " toast: " + toast);
        for (TextView view : texts(window(), new ArrayList<>())) {
            // An empty field with a hint shows as the hint in brackets, for example "==
            // FeedbackActivity toast: Please enter your email. | [Your email] | Send".
            screen += " | " + (view.getText().length() > 0 || view.getHint() == null ? view.getText() : "[" + view.getHint() + "]");
        }
        if (!screen.equals(shown)) System.out.println(screen);
        shown = screen;
    }
}
