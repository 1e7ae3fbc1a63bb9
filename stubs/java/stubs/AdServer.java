// Stand-in for the ad networks' servers, shared by the AppLovin, StartApp and Kidoz stand-ins:
// a request succeeds when the device has a connected active network, and fails otherwise.
package stubs;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public final class AdServer
{
    /** How long a request waits before it gives up without a network. */
    public static final long TIMEOUT_MS = 10000;

    private static final Handler main = new Handler(Looper.getMainLooper());

    private AdServer() {}

    /** Answers on the main looper, never inline: received at once, or failed after the time-out. */
    public static Runnable request(Context context, Runnable received, Runnable failed)
    {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        Runnable answer = info != null && info.isConnected() ? received : failed;
        main.postDelayed(answer, answer == received ? 0 : TIMEOUT_MS);
        return answer;
    }

    /** Drops an answer that has not arrived yet. */
    public static void cancel(Runnable answer)
    {
        main.removeCallbacks(answer);
    }
}
