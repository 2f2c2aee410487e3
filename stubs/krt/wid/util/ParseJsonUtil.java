package krt.wid.util;

import com.alibaba.fastjson.JSON;

/** Stand-in for krt.wid's ParseJsonUtil, on fastjson. */
public class ParseJsonUtil {
    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T getBean(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }
}
