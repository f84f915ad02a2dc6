// Part of the server stand-in: reporting a video (with a reason, a text and up to four uploaded
// pictures) or a user, and the reasons to choose from.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ReportApi {

    static void register() {
        ApiServer.route("Report/index", call -> {
            List<Object> types = new ArrayList<>();
            synchronized (VideoStore.class) {
                for (Map.Entry<Integer, String> type : VideoStore.reportTypes.entrySet()) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", type.getKey());
                    row.put("title", type.getValue());
                    types.add(row);
                }
            }
            return ApiServer.ok(Collections.singletonMap("report_type", types));
        });
        ApiServer.route("report/add", call -> {
            User viewer = PlayerApi.viewer(call);
            if (viewer == null) return ApiServer.fail("please log in again");
            if (PlayerApi.video(call) == null) return ApiServer.fail("the video does not exist");
            String content = call.param("content");
            if (content == null || content.trim().isEmpty()) return ApiServer.fail("please describe the problem");
            VideoStore.Report report = new VideoStore.Report();
            report.vid = call.param("vid");
            report.report_type = call.param("report_type");
            report.content = content;
            for (int i = 1; i <= 4; i++) {
                String image = call.param("img" + i);
                if (image != null && !image.isEmpty()) report.images.add(image);
            }
            return file(report, viewer);
        });
        ApiServer.route("Report/report_user", call -> {
            User viewer = PlayerApi.viewer(call);
            if (viewer == null) return ApiServer.fail("please log in again");
            User user = Store.userByUid(call.param("uid"));
            if (user == null || user == viewer) return ApiServer.fail("no such user");
            VideoStore.Report report = new VideoStore.Report();
            report.touid = user.uid;
            return file(report, viewer);
        });
    }

    private static Object file(VideoStore.Report report, User reporter) {
        report.uid = reporter.uid;
        synchronized (VideoStore.class) {
            VideoStore.reports.add(report);
        }
        return ApiServer.ok(null);
    }
}
