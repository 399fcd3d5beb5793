/*
 * A message record of eighteen public strings made Parcelable so Android can pass it between
 * components. writeToParcel writes every field in declaration order and the Parcel constructor
 * reads them back in the same order. CREATOR is the entry point the framework calls to rebuild
 * instances.
 */
package cn.com.norronix.gjj.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedBack implements Parcelable{

    public String messageContent;
    public String messageNo;
    public String messageTime;
    public String messageTitle;
    public String messageType;
    public String messageTypeName;
    public String messageTypeS;
    public String messageTypeSName;
    public String replyContent;
    public String replyTime;
    public String replyUser;
    public String messageStatus;

    public String name;
    public String qq;
    public String wx;
    public String csrValue;
    public String idCardNum;
    public String mobilePhone;



    /**
     * This field order is the wire format. Any field added, removed or moved must be changed
     * identically in the Parcel constructor, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageContent);
        dest.writeString(messageNo);
        dest.writeString(messageTime);
        dest.writeString(messageTitle);
        dest.writeString(messageType);
        dest.writeString(messageTypeName);
        dest.writeString(messageTypeS);
        dest.writeString(messageTypeSName);
        dest.writeString(replyContent);
        dest.writeString(replyTime);
        dest.writeString(replyUser);
        dest.writeString(messageStatus);
        dest.writeString(name);
        dest.writeString(qq);
        dest.writeString(wx);
        dest.writeString(csrValue);
        dest.writeString(idCardNum);
        dest.writeString(mobilePhone);
    }

    /**
     * Leaves every field null.
     */
    public FeedBack() {
    }

    /**
     * Reads the eighteen strings in the order writeToParcel wrote them. Null strings survive the
     * round trip because writeString and readString encode null.
     */
    protected FeedBack(Parcel in) {
        messageContent = in.readString();
        messageNo = in.readString();
        messageTime = in.readString();
        messageTitle = in.readString();
        messageType = in.readString();
        messageTypeName = in.readString();
        messageTypeS = in.readString();
        messageTypeSName = in.readString();
        replyContent = in.readString();
        replyTime = in.readString();
        replyUser = in.readString();
        messageStatus = in.readString();
        name = in.readString();
        qq = in.readString();
        wx = in.readString();
        csrValue = in.readString();
        idCardNum = in.readString();
        mobilePhone = in.readString();
    }

    /**
     * The framework needs this Parcelable.Creator. newArray only allocates an array of nulls.
     */
    public static final Creator<FeedBack> CREATOR = new Creator<FeedBack>() {
        @Override
        public FeedBack createFromParcel(Parcel in) {
            return new FeedBack(in);
        }

        @Override
        public FeedBack[] newArray(int size) {
            return new FeedBack[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
