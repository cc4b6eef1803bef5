/*
 * Keeps the times of the last five accepted scan starts and refuses a start while the oldest of
 * them is still inside the 30-second window. A refusal calls the listener synchronously with the
 * whole seconds left and then throws; an accepted start overwrites the oldest slot.
 */
package ble.scanner;

import com.zenvarex.blecommmodule.ScannerModule.exceptions.BleScanThrottleException;

import java.util.concurrent.TimeUnit;

public class ScanThrottle
{
    public interface ThrottleListener {

        public void thottleTimerStarted(long waitSeconds);
    }

    public static final long WINDOW_MS = TimeUnit.SECONDS.toMillis(30);

    public ThrottleListener listener;

    /**
     * Each slot holds a start time in milliseconds; the smallest value is the next one replaced.
     */
    public long[] scanTimestamps = new long[5];

    public ScanThrottle() {

    }

    public void setListener(ThrottleListener listener) {
        this.listener = listener;
    }

    // Allows at most five scan starts within WINDOW_MS; otherwise notifies the listener and throws.
    public void checkScanAbuse() throws BleScanThrottleException {

        int oldestIndex = -1;
        long oldestValue = Long.MAX_VALUE;


        for( int i = 0; i < scanTimestamps.length; i ++ ) {

            // Strict < keeps the first slot among equal smallest values.
            if ( scanTimestamps[i] < oldestValue ) {
                oldestValue = scanTimestamps[ i ];
                oldestIndex = i;
            }
        }

        oldestValue = scanTimestamps[ oldestIndex ];
        long now = System.currentTimeMillis();
        long millisecondsSinceOldest = now - oldestValue;

        // Example: accepted starts at t, t+5, t+10, t+15 and t+20 s; a start at t+25 s finds the
        // oldest 25,000 ms back, under 30,000, so it waits 5,000 ms, reported as 5 s. A start at
        // t+31 s would replace the t slot instead.
        if ( millisecondsSinceOldest < WINDOW_MS ) {

            long endOfWindow = WINDOW_MS + oldestValue;
            long waitMilliseconds = endOfWindow - now;
            // Rounded up, so a retry after the reported wait falls outside the window.
            long waitSeconds = ( waitMilliseconds + 999 ) / 1000;

            if ( listener != null ) {
                listener.thottleTimerStarted( waitSeconds );
            }

            throw new BleScanThrottleException( "Ble Scan Abuse", waitSeconds );

        } else {

            // Record this scan
            scanTimestamps[ oldestIndex ] = now;
        }
    }
}
