// QuickJS stand-in for the JVM host: a small replacement of app.cash.quickjs.QuickJs (quickjs-android), whose
// native part does not load on the JVM that Robolectric runs. Only the members the app calls (create, evaluate,
// close); it hands the script on to GraalJS (org.graalvm.polyglot, test scope). stubs/ is compiled with the tests,
// so on the JVM this class stands before the AAR's; the device build keeps the real QuickJS.
package app.cash.quickjs;

import java.io.Closeable;
import org.graalvm.polyglot.Context;
import org.graalvm.polyglot.Value;

public final class QuickJs implements Closeable {
    private final Context context;

    private QuickJs(Context context) {
        this.context = context;
    }

    public static QuickJs create() {
        return new QuickJs(Context.newBuilder("js").option("engine.WarnInterpreterOnly", "false").build());
    }

    /** Runs the script and returns its value as QuickJS does: String, Boolean, Integer or Double, else null. */
    public synchronized Object evaluate(String script) {
        Value v = context.eval("js", script);
        if (v.isString()) return v.asString();
        if (v.isBoolean()) return v.asBoolean();
        if (v.isNumber()) return v.fitsInInt() ? (Object) v.asInt() : (Object) v.asDouble();
        return null;
    }

    @Override
    public void close() {
        context.close();
    }
}
