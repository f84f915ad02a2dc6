package com.torvavex.douyin.video;

import android.app.Activity;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.dialog.VideoShareDialogFragment;
import com.torvavex.douyin.ui.CuckooVideoReportActivity;
import com.torvavex.douyin.ui.PhotoUploadActivity;
import com.torvavex.douyin.ui.VideoReportUploadActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.HomeStore;
import server.Store;
import server.User;
import server.VideoStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        Screens.reset();
    }

    /** From the share sheet: a reason, a photo uploaded to Qiniu, a text, then the report is filed. */
    @Test
    public void reportVideoWithPhoto() throws Exception {
        User me = Store.addUser("13800000001", "secret");
        HomeStore.Video video = HomeStore.addVideo(Store.addUser("13800000002", "secret"), "a video");
        AppDriver driver = new AppDriver();
        Screens.click(Screens.openFeed(driver, me), R.id.reco_send);
        driver.settle();
        Screens.click(Screens.fragment(driver.current(), VideoShareDialogFragment.class).getView(), R.id.ll_report);
        Activity reasons = driver.settle();
        assertEquals(CuckooVideoReportActivity.class, reasons.getClass());
        Screens.row(reasons.findViewById(R.id.data_list_recyclerview), 3).performClick();
        Activity report = driver.settle();
        assertEquals(VideoReportUploadActivity.class, report.getClass());
        assertEquals("垃圾广告", Screens.text(report.getWindow().getDecorView(), R.id.tv_reason));

        Screens.row(report.findViewById(R.id.recyclerview), 0).findViewById(R.id.report_photo).performClick();
        Screens.row(((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView(), 0).performClick();
        AppDriver.answerPicker(report, "a picture".getBytes());
        Activity upload = driver.settle();
        assertEquals(PhotoUploadActivity.class, upload.getClass());
        Screens.click(upload.getWindow().getDecorView(), R.id.btn_upload);
        Screens.waitFor(upload::isFinishing);
        Screens.result(report, 100, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());

        ((EditText) report.findViewById(R.id.report_content)).setText("spam");
        Screens.click(report.getWindow().getDecorView(), R.id.btn_submit);
        driver.settle();
        assertTrue(report.isFinishing());
        VideoStore.Report filed = VideoStore.reports().get(0);
        assertEquals(String.valueOf(video.vid), filed.vid);
        assertEquals("4", filed.report_type);
        assertEquals("spam", filed.content);
        String image = filed.images.get(0);
        assertTrue(image, image.startsWith("http://media.example/photo/") && image.endsWith(".jpg"));
        assertEquals("a picture", new OkHttpClient().newCall(new Request.Builder().url(image).build()).execute().body().string());
    }
}
