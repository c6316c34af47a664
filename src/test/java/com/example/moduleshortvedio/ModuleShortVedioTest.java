/*
 * Robolectric tests for the video transcoding module, called through a page with a source path and
 * an output path. result is read right after call with no looper idle, so these tests rely on the
 * reply arriving during call. The chosen output size is read from the module's compression log
 * line.
 */
package com.example.moduleshortvedio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.uzmap.pkg.uzcore.UZWebView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ModuleShortVedioTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private UZWebView page;
    private JSONObject result;

    @Before
    public void setUp() {
        page = new UZWebView(Robolectric.buildActivity(Activity.class).setup().get());
    }

    private void trunsCode(String source, String output) throws Exception {
        JSONObject params = new JSONObject().put("videoPath", source).put("outputpath", output);
        // Stores ret even when it is null, so after an error reply the getString asserts throw
        // NullPointerException.
        page.call("moduleShortVedio", "trunsCode", params.toString(), (ret, err) -> result = ret);
    }

    private static String chosenSize() {
        // Takes the first line logged under this tag; with no such line, get(0) throws
        // IndexOutOfBoundsException.
        return ShadowLog.getLogsForTag("视频的压缩信息").get(0).msg;
    }

    @Test
    public void landscapeSourceIsTranscodedTo640x480() throws Exception {
        File output = new File(folder.getRoot(), "out.mp4");

        trunsCode("src/test/resources/landscape.mp4", output.getPath());

        assertEquals("success", result.getString("state"));
        assertEquals(output.getPath(), result.getString("path"));
        assertTrue(output.length() > 0);
        // The log line gives the height first and then the width: 480 high and 640 wide for the
        // landscape source.
        assertTrue(chosenSize(), chosenSize().startsWith("高度为：480宽度为：640"));
    }

    @Test
    public void portraitSourceIsTranscodedTo480x640() throws Exception {
        trunsCode("src/test/resources/portrait.mp4", new File(folder.getRoot(), "out.mp4").getPath());

        assertEquals("success", result.getString("state"));
        // The portrait source swaps them, giving 640 high and 480 wide.
        assertTrue(chosenSize(), chosenSize().startsWith("高度为：640宽度为：480"));
    }

    @Test
    public void missingSourceFails() throws Exception {
        trunsCode(new File(folder.getRoot(), "none.mp4").getPath(), new File(folder.getRoot(), "out.mp4").getPath());

        assertEquals("failed", result.getString("state"));
    }

    @Test
    public void emptyPathAnswersEmpty() throws Exception {
        trunsCode("", new File(folder.getRoot(), "out.mp4").getPath());

        // An empty source path is answered with state empty, while a missing file gives failed.
        assertEquals("empty", result.getString("state"));
    }
}
