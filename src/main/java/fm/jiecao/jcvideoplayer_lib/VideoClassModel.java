/*
 * Holds one video list entry: its id, name, picture, lock state, opening delay, type, play time
 * and status, plus three display flags. The copy constructor copies all eleven fields into a new
 * object, and the String values are shared, not duplicated.
 */
package fm.jiecao.jcvideoplayer_lib;

import java.io.Serializable;

/**
 * 视频列表的模型
 *
 */
public class VideoClassModel implements Serializable {

    public String did;//视频id
    public String vname;//视频名字
    public String pic;//视频的缩略图
    public String locked;//是否锁定,N为已解锁
    public String open;//开放的时间，1是明天，2是后天，其他是n天后
    public String type;//类型
    public String playtime;//播放时间
    public String status;//播放状态

    public boolean isCheck=false;//是否选中播放
    public String sleepClass="";//系列课的标识:不为空就是系列课
    public String isFree="";//是否付费，不为空就是付费


    public VideoClassModel(VideoClassModel model){
        this.did=model.did;//视频id
        this.vname=model.vname ;//视频名字
        this.pic=model.pic;
        this.locked=model.locked;
        this.open=model.open;
        this.type=model.type;
        this.playtime=model.playtime;
        this.isCheck=model.isCheck;
        this.sleepClass=model.sleepClass;
        this.isFree=model.isFree;
        this.status=model.status;
    }

    /**
     * status is not set here and stays null, while isCheck stays false and sleepClass and isFree
     * stay empty, so the entry counts as an unchecked, free, regular course.
     */
    public VideoClassModel(String did,String vname,String pic,String locked,String open,String type,String playtime){
        this.did=did;//视频id
        this.vname=vname ;//视频名字
        this.pic=pic ;//视频图片
        this.locked=locked;
        this.open=open;
        this.type=type;
        this.playtime=playtime;
    }

    public VideoClassModel(){
    }
}
