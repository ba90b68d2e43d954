/*
 * Until onCreate runs, App.context is null, so AppConfig and ConnectivityChecker must not be used
 * before the application is created.
 */
package core.app.main;

import android.app.Application;
import android.content.Context;

/** Keeps the application context for the static stores. */
public class App extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
