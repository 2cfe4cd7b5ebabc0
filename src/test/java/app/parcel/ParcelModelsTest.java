/*
 * Round-trips parcelable models through a Parcel as Intent extras would, and checks that every
 * field survives. The checks also confirm that each subclass is rebuilt as itself rather than as
 * its parent.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Process;

import com.example.search.model.HotWordInfo;
import com.facebook.ads.internal.util.parcelable.WrappedParcelable;
import com.liblauncher.clean.model.AndroidAppProcess;
import com.liblauncher.clean.model.Cgroup;
import com.liblauncher.clean.model.ControlGroup;
import com.liblauncher.clean.model.ProcFile;
import com.liblauncher.clean.model.Stat;
import com.liblauncher.clean.model.Statm;
import com.liblauncher.clean.model.Status;
import com.liblauncher.compat.ComponentKey;
import com.liblauncher.freestyle.util.FreeStyleAppInfo;
import com.liblauncher.material.color.WallpaperColorWrap;
import com.liveeffectlib.wallpaper.WallpaperItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelModelsTest {
    /** Writes the model as Intent extras and Bundles do, and reads it back through its CREATOR. */
    static <T extends Parcelable> T roundTrip(T model) {
        Parcel parcel = Parcel.obtain();
        // writeParcelable records the class before the fields, which readParcelable needs to find
        // the right CREATOR.
        parcel.writeParcelable(model, 0);
        // Rewinding to 0 is required; reading from the end position would find no data.
        parcel.setDataPosition(0);
        // The test's class loader must be able to load the model classes for the CREATOR lookup.
        T copy = parcel.readParcelable(ParcelModelsTest.class.getClassLoader());
        parcel.recycle();
        // Comparing exact classes catches a subclass that reads back as ProcFile.
        assertEquals(model.getClass(), copy.getClass());
        return copy;
    }

    static void assertSameFile(ProcFile file) {
        ProcFile copy = roundTrip(file);
        assertEquals(file.getPath(), copy.getPath());
        // content is compared as well as the path, so it must be written to the parcel rather than
        // reread from the path.
        assertEquals(file.content, copy.content);
    }

    @Test
    public void procFilesComeBackWhole() throws Exception {
        // The real /proc files of the test process are used, so each round trip carries actual
        // file text.
        assertSameFile(new ProcFile("/proc/self/status"));
        assertSameFile(new Stat("/proc/self/stat"));
        assertSameFile(new Statm("/proc/self/statm"));
        assertSameFile(new Status("/proc/self/status"));
        Cgroup cgroup = new Cgroup("/proc/self/cgroup");
        // Without at least one parsed group, the element checks below would have nothing to
        // compare.
        assertTrue(!cgroup.groups.isEmpty());
        Cgroup copy = roundTrip(cgroup);
        assertEquals(cgroup.content, copy.content);
        ControlGroup group = copy.groups.get(0);
        // The first group's id, subsystems and group must survive separately from the raw content.
        assertEquals(cgroup.groups.get(0).id, group.id);
        assertEquals(cgroup.groups.get(0).subsystems, group.subsystems);
        assertEquals(cgroup.groups.get(0).group, group.group);
    }

    @Test
    public void modelsComeBackWhole() {
        // Distinct values (42 and 10001) for the two ints catch pid and uid being swapped.
        AndroidAppProcess process = roundTrip(new AndroidAppProcess("com.app", 42, true, 10001));
        assertEquals("com.app", process.name);
        assertEquals(42, process.pid);
        assertTrue(process.foreground);
        assertEquals(10001, process.uid);
        ComponentName component = new ComponentName("com.app", "com.app.Main");
        // The user handle is compared with the process's own, so it must survive the round trip as
        // an equal handle.
        ComponentKey key = roundTrip(new ComponentKey(component, Process.myUserHandle()));
        assertEquals(component, key.componentName);
        assertEquals(Process.myUserHandle(), key.user);
        FreeStyleAppInfo info = roundTrip(new FreeStyleAppInfo("App", component));
        assertEquals("App", info.title);
        assertEquals(component, info.componentName);
        // Three distinct ints in constructor order are checked one by one, so any swap between
        // fields fails.
        WallpaperColorWrap colors = roundTrip(new WallpaperColorWrap(1, 2, 3));
        assertEquals(3, colors.tertiaryColor);
        assertEquals(2, colors.secondaryColor);
        assertEquals(1, colors.primaryColor);
        WallpaperItem item = roundTrip(new WallpaperItem("Sea", "/sdcard/sea.jpg"));
        assertEquals("Sea", item.name);
        assertEquals("/sdcard/sea.jpg", item.path);
    }

    @Test
    public void hotWordKeepsItsNineFieldsInOrder() {
        HotWordInfo info = new HotWordInfo();
        info.id = "1";
        info.word = "2";
        info.url = "3";
        info.iconUrl = "4";
        info.label = "5";
        info.type = "6";
        info.source = "7";
        info.heat = "8";
        info.extra = "9";
        HotWordInfo copy = roundTrip(info);
        // Nine different values catch any two fields written and read in a different order.
        assertArrayEquals(new String[] {"1", "2", "3", "4", "5", "6", "7", "8", "9"}, new String[] {copy.id, copy.word,
                copy.url, copy.iconUrl, copy.label, copy.type, copy.source, copy.heat, copy.extra});
    }

    @Test
    public void wrappedParcelableKeepsItsBytes() {
        Parcel parcel = Parcel.obtain();
        // The parcel holds only a byte array, in the form that the creator's kind 1 reads into a
        // WrappedParcelable.
        parcel.writeByteArray(new byte[] {7, 8, 9});
        parcel.setDataPosition(0);
        WrappedParcelable wrapped = (WrappedParcelable) new ControlGroupCreator(1).createFromParcel(parcel);
        parcel.recycle();
        // The bytes must match in content and order.
        assertArrayEquals(new byte[] {7, 8, 9}, wrapped.bytes);
    }
}
