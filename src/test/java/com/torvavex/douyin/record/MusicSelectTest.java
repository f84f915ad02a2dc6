package com.torvavex.douyin.record;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.main.record.view.SelectMusicActivity;
import com.torvavex.douyin.search.view.DiscoverMusicSearchWidget;
import com.torvavex.douyin.ui.CuckooMusicSelectActivity;
import com.torvavex.douyin.ui.CuckooSearchMusicActivity;
import com.torvavex.douyin.ui.CuckooTypeMusicActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import server.RecordStore;
import server.Store;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MusicSelectTest {

    private User me;
    private AppDriver driver;
    private RecordStore.Music sunny;
    private RecordStore.Music night;

    @Before
    public void setUp() {
        Store.reset();
        me = Store.addUser("13800000001", "secret");
        AppDriver.logIn(me);
        driver = new AppDriver();
        sunny = RecordStore.addMusic(RecordStore.addMusicType("Pop"), "Sunny Day", "Ann");
        night = RecordStore.addMusic(RecordStore.addMusicType("Rock"), "Night Drive", "Bob");
    }

    private static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Taps "use" until the track is downloaded and returned; returns the path handed back with code. */
    private String use(Activity screen, RecyclerView list, int position, int code) {
        RecordUi.tapRow(driver, list, position, R.id.music_select_btn);
        assertEquals("使用", RecordUi.text(RecordUi.row(list, position), R.id.music_select_btn));
        RecordUi.tapRow(driver, list, position, R.id.music_select_btn);
        ShadowActivity shadow = shadowOf(screen);
        assertTrue(screen.isFinishing());
        assertEquals(code, shadow.getResultCode());
        return shadow.getResultIntent().getStringExtra("bgm_path");
    }

    /** Hot list, favourite and favourites tab, preview, and a downloaded track returned as bgm_path (200). */
    @Test
    public void hotListFavouritesPreviewAndUse() {
        Activity select = driver.start(intent(CuckooMusicSelectActivity.class));
        RecyclerView list = select.findViewById(R.id.data_list_recyclerview);
        RecordUi.row(list, 1);
        assertTrue(driver.visibleTexts().containsAll(Arrays.asList("Pop", "Rock", "Sunny Day", "Night Drive")));

        RecordUi.tapRow(driver, list, 1, R.id.music_sticker_collection);
        assertTrue(RecordStore.isFavorite(me, sunny.m_id));
        assertTrue(ShadowToast.showedToast("收藏成功"));
        RecordUi.tap(driver, select, R.id.tv_collection_music);
        RecordUi.row(list, 1);
        assertTrue(driver.visibleTexts().contains("Sunny Day"));
        assertFalse(driver.visibleTexts().contains("Night Drive"));
        RecordUi.tapRow(driver, list, 1, R.id.music_sticker_collection);
        assertFalse(RecordStore.isFavorite(me, sunny.m_id));
        assertTrue(ShadowToast.showedToast("已取消收藏"));

        RecordUi.tapRow(driver, list, 1, R.id.rl_item);
        assertEquals(View.VISIBLE, RecordUi.row(list, 1).findViewById(R.id.tv_confirm_use).getVisibility());

        String path = use(select, list, 1, 200);
        assertTrue(path, path.endsWith("bugudouyin/" + sunny.m_id + ".mp3") && new File(path).isFile());
    }

    /**
     * Nine categories show as seven and 更多, which shows all and 收起, which folds them back; a
     * category and a search open their own lists (with favourites), whose track comes back through
     * the picker (112, then 200).
     */
    @Test
    public void categoryAndSearchReturnTheirTrack() {
        for (int i = 3; i <= 9; i++) RecordStore.addMusicType("Type " + i);
        Activity select = driver.start(intent(CuckooMusicSelectActivity.class));
        RecyclerView types = select.findViewById(R.id.rv_music_type);
        assertEquals("更多", RecordUi.text(RecordUi.row(types, 7), R.id.music_type_name));
        RecordUi.tapRow(driver, types, 7, R.id.music_type_name);
        assertEquals("Type 9", RecordUi.text(RecordUi.row(types, 8), R.id.music_type_name));
        assertEquals("收起", RecordUi.text(RecordUi.row(types, 9), R.id.music_type_name));
        RecordUi.tapRow(driver, types, 9, R.id.music_type_name);
        assertEquals(8, types.getAdapter().getItemCount());
        assertEquals("更多", RecordUi.text(RecordUi.row(types, 7), R.id.music_type_name));
        Activity rock = RecordUi.tapRow(driver, types, 1, R.id.music_type_name);
        assertEquals(CuckooTypeMusicActivity.class, rock.getClass());
        RecyclerView list = rock.findViewById(R.id.data_list_recyclerview);
        RecordUi.row(list, 0);
        assertTrue(driver.visibleTexts().contains("Night Drive"));
        assertFalse(driver.visibleTexts().contains("Sunny Day"));
        RecordUi.tapRow(driver, list, 0, R.id.music_sticker_collection);
        assertTrue(RecordStore.isFavorite(me, night.m_id));
        String path = use(rock, list, 0, 112);
        shadowOf(select).receiveResult(rock.getIntent(), 112, new Intent().putExtra("bgm_path", path));
        assertEquals(200, shadowOf(select).getResultCode());
        assertEquals(path, shadowOf(select).getResultIntent().getStringExtra("bgm_path"));

        select = driver.start(intent(CuckooMusicSelectActivity.class));
        DiscoverMusicSearchWidget search = select.findViewById(R.id.search_view);
        search.setKeyInput("ann");
        ((EditText) search.getChildAt(0)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity found = driver.settle();
        assertEquals(CuckooSearchMusicActivity.class, found.getClass());
        RecordUi.row(found.findViewById(R.id.data_list_recyclerview), 0);
        assertTrue(driver.visibleTexts().contains("Sunny Day"));
        assertFalse(driver.visibleTexts().contains("Night Drive"));
    }

    /** The plain music list asks for the first page (1) and lists it. */
    @Test
    public void selectMusicListsFirstPage() {
        Activity select = driver.start(intent(SelectMusicActivity.class));
        assertEquals(2, ((ListView) select.findViewById(R.id.music_list)).getAdapter().getCount());
        assertTrue(driver.visibleTexts().containsAll(Arrays.asList("Sunny Day", "Ann", "Night Drive")));
    }
}
