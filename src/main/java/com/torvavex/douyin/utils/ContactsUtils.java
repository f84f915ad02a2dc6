package com.torvavex.douyin.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Contacts;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.bean.MyContacts;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class ContactsUtils {
    public List<MyContacts> contacts = null;


    private static ContactsUtils singletonUpdate = null;


    public static ContactsUtils getInstance() {
        if (singletonUpdate == null) {
            synchronized (ContactsUtils.class) {
                if (singletonUpdate == null) {
                    singletonUpdate = new ContactsUtils();
                }
            }
        }
        return singletonUpdate;
    }

    public Boolean isContactUpdate() {

        String string = SharedPerferenceUtils.getString(CuckooApplication.getInstance(), "contact_version", "");
        String contactsMd5 = stringToMd5(getContactsVersion());

        Log.e("isContactUpdate", string);
        Log.e("isContactUpdate", contactsMd5);
        if (contactsMd5.equals(string)) {

            return false;
        } else {

            return true;
        }


    }




    /*
     * 获取联系人概要信息，以此判断近期的联系人是否有新增
     * */
    private String getContactsVersion() {
        StringBuffer sb = new StringBuffer();
        Cursor cr = null;
        try {
            cr = CuckooApplication.getAppContext().getContentResolver()
                    .query(ContactsContract.RawContacts.CONTENT_URI, null,
                            null, null, null);

            while (cr.moveToNext()) {
                String  version =
                        cr.getString(cr
                                .getColumnIndex(ContactsContract.RawContacts.VERSION));
                sb.append(version);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cr != null) {
                cr.close();
            }
        }
        return sb.toString();
    }

    /**
     * String MD5运算
     */

    private String stringToMd5(String plainText) {

        byte[] secretBytes = plainText.getBytes();

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");

            md.update(secretBytes);

            byte[] digest = md.digest();

            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(Integer.toHexString(b & 0xFF));
            }
            String md5 = sb.toString();
            SharedPerferenceUtils.putString(CuckooApplication.getInstance(), "contact_version", md5);
            return md5;

        } catch (NoSuchAlgorithmException e) {

            e.printStackTrace();

        }
        return null;

    }


    public String numStr;

    public String getAllContacts() {
        numStr = "";
        StringBuffer sb = new StringBuffer();
        ContentResolver resolver = CuckooApplication.getAppContext().getContentResolver();
        Cursor phoneCursor = null;
        Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        while (cursor.moveToNext()) {
            //获取id 对应的值
            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

            phoneCursor = CuckooApplication.getAppContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + id,
                    null, null);
            while (phoneCursor.moveToNext()) {
                String phoneNumber = phoneCursor.getString(phoneCursor
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                if (!TextUtils.isEmpty(phoneNumber)) {
                    phoneNumber = phoneNumber.replace("-", "");
                    phoneNumber = phoneNumber.replace(" ", "");
                    sb.append(phoneNumber);
                    sb.append(",");
                }
            }
            phoneCursor.close();
        }
        cursor.close();
        numStr = sb.toString();
        return numStr;
    }

    /**
     * 得到手机通讯录联系人信息
     **/
    public List<MyContacts> getAllContacts(Context context) {
        contacts = new ArrayList<MyContacts>();
        ContentResolver resolver = context.getContentResolver();
        // 获取手机联系人
        Cursor phoneCursor = null;
        MyContacts mycontacts;
        Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        while (cursor.moveToNext()) {
            mycontacts = new MyContacts();
            //获取id 对应的值
            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            //根据id获得姓名
            mycontacts.name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));

            phoneCursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + id,
                    null, null);
            while (phoneCursor.moveToNext()) {
                String phoneNumber = phoneCursor.getString(phoneCursor
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                if (!TextUtils.isEmpty(phoneNumber)) {
                    phoneNumber = phoneNumber.replace("-", "");
                    phoneNumber = phoneNumber.replace(" ", "");
                    mycontacts.mobile = phoneNumber;
                }
            }


            Cursor nicknameCursor = context.getContentResolver().query(
                    ContactsContract.Data.CONTENT_URI,
                    new String[]{
                            ContactsContract.Data._ID,
                            ContactsContract.CommonDataKinds.Nickname.DATA
                    },
                    ContactsContract.Data.CONTACT_ID + "=?" + " AND "
                            + ContactsContract.Data.MIMETYPE + "='"
                            + ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE + "'",
                    new String[]{id}, null);
            // 取得昵称
            if (nicknameCursor.moveToFirst()) {
                do {
                    String nickname = nicknameCursor
                            .getString(nicknameCursor
                                    .getColumnIndex(ContactsContract.CommonDataKinds.Nickname.DATA));
                    mycontacts.note = nickname;
                    Log.i("note:", nickname);
                } while (nicknameCursor.moveToNext());
            }
            contacts.add(mycontacts);
            phoneCursor.close();
            nicknameCursor.close();
        }
        cursor.close();
        return contacts;
    }

    public String getContactName(String number) {
        if (TextUtils.isEmpty(number)) return null;
        ContentResolver cr = CuckooApplication.getAppContext().getContentResolver();
        Cursor pCur = null;
        try {
            pCur = cr.query(
                    //PhoneLookup.java 里这个是把 "content://com.android.contacts/phone_lookup" 做成的Uri类型 CONTENT_FILTER_URI
                    Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)),
                    new String[]{ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME},
                    null,
                    null,
                    null);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // 查询失败时改用旧版联系人接口
                pCur = cr.query(
                        Uri.withAppendedPath(Contacts.Phones.CONTENT_FILTER_URL, Uri.encode(number)),
                        new String[]{ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME},
                        null,
                        null,
                        null);
            } catch (Exception e2) {
                e2.printStackTrace();
            }

        }
        String contactName = null;
        if (null != pCur && pCur.getCount() > 0 && pCur.moveToFirst()) {
            contactName = pCur.getString(1);
        }
        if (pCur != null) {
            pCur.close();
        }
        return contactName;
    }

}
