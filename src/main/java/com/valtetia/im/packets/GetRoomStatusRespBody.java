/*
 * Response body for a room-status query. It extends RespBody with a nested data → roomStatus
 * object that mirrors the JSON shape shown in the field comments. Every member is a plain getter
 * or setter, so nothing is validated. Fields stay null or false until they are set. Field names
 * match the JSON keys, so renaming a field changes the key it corresponds to under name-based JSON
 * mapping.
 */
package com.valtetia.im.packets;

/**
 * <p>
 * FileName: GetRoomStatusRespBody
 *
 **/
public class GetRoomStatusRespBody extends RespBody {

    /**
     * data : {"roomStatus":{"lockStudents":false,"quicklyAnswered":false,"syncToBigScreen":false,"syncToStu":false,"syncVideoPath":"string","talking":true}}
     */

    private static final long serialVersionUID = -5687459633884615894L;
    /**
     * Null until set, so callers should check it before chaining getRoomStatus().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without an enclosing response object.
     */
    public static class DataBean {
        /**
         * roomStatus : {"lockStudents":false,"quicklyAnswered":false,"syncToBigScreen":false,"syncToStu":false,"syncVideoPath":"string","talking":true}
         */

        private RoomStatusBean roomStatus;

        public RoomStatusBean getRoomStatus() {
            return roomStatus;
        }

        public void setRoomStatus(RoomStatusBean roomStatus) {
            this.roomStatus = roomStatus;
        }

        /**
         * Also static, so it too can be created on its own.
         */
        public static class RoomStatusBean {
            /**
             * lockStudents : false
             * quicklyAnswered : false
             * syncToBigScreen : false
             * syncToStu : false
             * syncVideoPath : string
             * talking : true
             */

            private boolean lockStudents;
            private boolean quicklyAnswered;
            private boolean syncToBigScreen;
            private boolean syncToStu;
            /**
             * syncVideoPath is the only non-boolean field, so it is null when absent. Each boolean
             * defaults to false, so a missing flag cannot be told apart from an explicit false.
             */
            private String syncVideoPath;
            private boolean talking;

            public boolean isLockStudents() {
                return lockStudents;
            }

            public void setLockStudents(boolean lockStudents) {
                this.lockStudents = lockStudents;
            }

            public boolean isQuicklyAnswered() {
                return quicklyAnswered;
            }

            public void setQuicklyAnswered(boolean quicklyAnswered) {
                this.quicklyAnswered = quicklyAnswered;
            }

            public boolean isSyncToBigScreen() {
                return syncToBigScreen;
            }

            public void setSyncToBigScreen(boolean syncToBigScreen) {
                this.syncToBigScreen = syncToBigScreen;
            }

            public boolean isSyncToStu() {
                return syncToStu;
            }

            public void setSyncToStu(boolean syncToStu) {
                this.syncToStu = syncToStu;
            }

            public String getSyncVideoPath() {
                return syncVideoPath;
            }

            public void setSyncVideoPath(String syncVideoPath) {
                this.syncVideoPath = syncVideoPath;
            }

            public boolean isTalking() {
                return talking;
            }

            public void setTalking(boolean talking) {
                this.talking = talking;
            }
        }
    }
}
