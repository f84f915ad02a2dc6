// Part of the server stand-in: one live room. The public fields are the JSON keys of the app's room
// beans (CuckooRequestStartLive, CuckooLiveListBean); the transient ones are the room's state.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Room {
    public String lid;
    public String user_id;
    public String nickname;
    public String head_image;
    public String group_id;
    public String title;
    public String live_image;
    public String province;
    public String city;
    public int room_type;
    /** The room password, which the app checks itself. */
    public String public_key = "";
    public int live_fee;
    public int live_type;
    public String channelid;
    public String push_rtmp;
    public String play_rtmp;
    public String play_flv;
    public String play_hls;
    /** The recording, played back once the room has ended. */
    public String play_url = "";
    /** 1 live, 3 ended (replay). */
    public int live_in = 1;
    public long create_time;
    public long begin_time;
    public long end_time;
    public String ad_img = "";
    public int guard_count;
    public String is_shop = "0";

    transient long heartbeat;
    /** Diamonds the room has earned (gifts, barrages, fees). */
    transient int income;
    transient final Set<String> members = new LinkedHashSet<>();
    /** Everybody who ever entered, so a paid room charges once. */
    transient final Set<String> paid = new LinkedHashSet<>();
    transient final Set<String> admins = new LinkedHashSet<>();
    /** uid -> banned type (1 for this room's session, 2 for good). */
    transient final Map<String, Integer> banned = new LinkedHashMap<>();
    /** uid -> kicked until (seconds). */
    transient final Map<String, Long> kicked = new LinkedHashMap<>();
    /** Viewers on the host's link mic, in the order accepted. */
    transient final Set<String> lianmai = new LinkedHashSet<>();
    /** The link-mic guests mixed into the room's stream. */
    transient final Set<String> mixed = new LinkedHashSet<>();
    /** Props received (the rows of the host's prop list), and the lgids the host has used. */
    transient final List<Map<String, Object>> props = new ArrayList<>();
    transient final Set<String> usedProps = new LinkedHashSet<>();
    /** Red packets sent to the host, paid: nickname, headpic, content, money. */
    transient final List<Map<String, Object>> redPackets = new ArrayList<>();
    transient String notice = "";
    transient String noticeUid = "";
}
