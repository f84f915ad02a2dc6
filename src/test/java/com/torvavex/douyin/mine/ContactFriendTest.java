package com.torvavex.douyin.mine;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.ui.CuckooContactFriendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactFriendTest {

    /** The phone's address book: contacts with one number each. */
    public static class AddressBook extends ContentProvider {
        static final String[][] PEOPLE = {{"1", "Bobby", "138-0000-0002"}, {"2", "Carol", "139 0000 0003"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            String table = uri.getPathSegments().get(0);
            MatrixCursor cursor = new MatrixCursor(table.equals("raw_contacts") ? new String[]{"version"}
                    : table.equals("data") ? new String[]{"_id", "data1"} : new String[]{"_id", "display_name"});
            for (String[] person : PEOPLE) {
                if (table.equals("contacts")) cursor.addRow(new Object[]{person[0], person[1]});
                if (table.equals("raw_contacts")) cursor.addRow(new Object[]{"1"});
                if (table.equals("phone_lookup") && person[2].replaceAll("[- ]", "").equals(uri.getLastPathSegment())) {
                    cursor.addRow(new Object[]{person[0], person[1]});
                }
                if (uri.getPath().equals("/data/phones") && selection.equals("contact_id=" + person[0])) {
                    cursor.addRow(new Object[]{person[0], person[2]});
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void contactsWithAnAccountAreShownAfterThePermissionIsGranted() {
        Store.reset();
        MineUi.logIn("13800000001");
        Store.addUser("13800000002", "secret").nickname = "Bob";
        Robolectric.setupContentProvider(AddressBook.class, "com.android.contacts");
        AppDriver driver = new AppDriver();
        Activity main = driver.launch();
        Activity contacts = driver.start(new Intent(main, CuckooContactFriendActivity.class));
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(contacts).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        contacts.onRequestPermissionsResult(2001, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        android.view.View root = contacts.getWindow().getDecorView();
        MineUi.settleUntil(driver, () -> !MineUi.texts(root, R.id.header_contact_friend_nickname_tv).isEmpty());

        assertEquals(Arrays.asList("Bobby", "Carol"), MineUi.texts(root, R.id.contact_friend_list_name_tv));
        assertEquals(Collections.singletonList("昵称:Bob"), MineUi.texts(root, R.id.header_contact_friend_nickname_tv));
        assertEquals(Collections.singletonList("Bobby"), MineUi.texts(root, R.id.header_contact_friend_name_tv));
        MineUi.tap(driver, contacts, R.id.header_contact_friend_list_select_all_tv);
        assertEquals("邀请好友(2)", MineUi.texts(root, R.id.contact_friend_list_num_tv).get(0));
    }
}
