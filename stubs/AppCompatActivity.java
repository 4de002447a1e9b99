// Stand-in for the JVM host, compiled with the tests only: the one class of the 2016 support library
// (com.android.support:appcompat-v7, which deps.txt leaves out and no reachable registry serves) that
// ucrop 2.2.0's crop activity extends, so that UCrop.getIntent can load UCropActivity and the app's
// picker -> crop -> upload path runs. An empty Activity subclass: the crop screen is the library's UI
// and is not rebuilt here.
package android.support.v7.app;

public class AppCompatActivity extends android.app.Activity {
}
