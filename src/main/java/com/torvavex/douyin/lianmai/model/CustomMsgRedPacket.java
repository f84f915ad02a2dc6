package com.torvavex.douyin.lianmai.model;

/**
 * A red packet was handed out in room room_id; info is what the red-packet dialogs show.
 */
public class CustomMsgRedPacket extends CustomMsg {
    private String room_id;
    private InfoModel info = new InfoModel();

    public CustomMsgRedPacket() {
        super(TYPE_RED_PACKET);
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public InfoModel getInfo() {
        return info;
    }

    public void setInfo(InfoModel info) {
        this.info = info;
    }

    public static class InfoModel {
        private String headpic;
        private String nickname;
        private String content;
        private String money;

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
