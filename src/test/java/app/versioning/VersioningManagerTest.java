/*
 * Checks that VersioningManager answers from versions saved in shared preferences only while they
 * are under thirty minutes old. Each case writes a saved timestamp, set back by the given age,
 * plus two version numbers. It then runs a check and reads what the callback stored.
 */
package app.versioning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class VersioningManagerTest {
    private VersionInfo answer;

    private void cacheVersions(long ageMs) {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the manager sees the values when check runs right after.
        context.getSharedPreferences("com.obtevia.versioning", Context.MODE_PRIVATE).edit()
                .putLong("versioning.ud.tp", new Date().getTime() - ageMs)
                .putString("versioning.pe.ne", context.getPackageName())
                .putInt("versioning.mm.vn", 20000)
                .putInt("versioning.lt.vn", 20500)
                .commit();
    }

    private void check() {
        VersioningManager.getInstance().checkVersion(new VersioningManager.VersionCallback() {
            @Override
            public void onSuccess(VersionInfo versionInfo) {
                // The assertions read answer straight after checkVersion returns, so a cached
                // answer must reach onSuccess before that call ends.
                answer = versionInfo;
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    @Test
    public void savedVersionsAreServedOnlyUnderThirtyMinutesOld() {
        cacheVersions(29 * 60 * 1000L);
        check();
        assertEquals(20000, answer.getMinimumVersion());
        assertEquals(20500, answer.getLatestVersion());

        // At thirty minutes the check goes to the network instead of answering from the cache.
        answer = null;
        cacheVersions(30 * 60 * 1000L);
        check();
        assertNull(answer);
    }
}
