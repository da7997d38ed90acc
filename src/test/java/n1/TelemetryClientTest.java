package n1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import l1.q_2;
import l1.t_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TelemetryClientTest {
    @Test
    public void dataReachesTheTelemetryServiceAndTheTaskCompletes() {
        Application application = RuntimeEnvironment.getApplication();
        List<String> received = new ArrayList<>();
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
                received.add(code + ":" + data.readInt() + ":" + data.createStringArrayList());
                return true;
            }
        };
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName("com.google.android.gms", "TelemetryService"), service);

        I1.i_2 task = new d_2(application, new t_2("Peta")).b(new q_2(3, Arrays.asList("maps.load")));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("1:3:[maps.load]"), received);
        assertTrue(task.isComplete());
        assertNull(task.getException());
    }
}
