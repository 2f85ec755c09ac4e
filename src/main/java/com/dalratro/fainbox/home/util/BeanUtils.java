package com.dalratro.fainbox.home.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class BeanUtils {

    /**
     * The public fields of an object by name, for the @FieldMap calls. Null fields are left out,
     * since Retrofit rejects a null value; a null object gives an empty map.
     */
    public static Map<String, Object> objectToMap(Object object) {
        Map<String, Object> map = new HashMap<>();
        if (object == null) {
            return map;
        }
        for (Field field : object.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                Object value = field.get(object);
                if (value != null) {
                    map.put(field.getName(), value);
                }
            } catch (IllegalAccessException ignored) {
            }
        }
        return map;
    }
}
