package pushnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GCMInitializerTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final List<String> ids = new ArrayList<>();

	private void register() throws InterruptedException {
		int before = ids.size();
		new GCMInitializer(context, new GCMInitializer.CallBack() {
			@Override
			public void onRegisterComplete(String registrationId) {
				ids.add(registrationId);
			}

			@Override
			public void onError(String errorMsg) {
				ids.add("error " + errorMsg);
			}
		}).init();
		for (int i = 0; i < 50 && ids.size() == before; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void savesTheIdWhereTheSignInScreensReadItAndReusesIt() throws Exception {
		register();
		SharedPreferences prefs = context.getSharedPreferences("MainActivity1", Context.MODE_PRIVATE);
		String id = prefs.getString("regId", "");
		assertFalse(id.isEmpty());
		assertEquals(id, ids.get(0));
		assertEquals(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode,
				prefs.getInt("appVersion", -1));

		prefs.edit().putString("regId", "kept-id").commit();
		register();
		assertEquals("kept-id", ids.get(1));
	}
}
