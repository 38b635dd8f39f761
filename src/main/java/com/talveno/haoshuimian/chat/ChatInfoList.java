package com.talveno.haoshuimian.chat;

import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class ChatInfoList {
    private static Map<String, UserInfo> chatInfoMap;

    public static Map getInstance(){
        if(chatInfoMap == null){
            chatInfoMap = new HashMap<>();
        }
        return chatInfoMap;
    }

    public static UserInfo getUserInfobyId(String id){
        if(chatInfoMap!=null){
            return chatInfoMap.get(id);
        }
        return null;
    }
}
