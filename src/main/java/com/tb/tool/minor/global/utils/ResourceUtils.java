/*
 * Resolves resource ids from names at runtime. Each typed getter passes a type string from
 * StringDecoder to getResourceId. getResourceId first asks an optional registered delegate through
 * reflection, then falls back to Resources.getIdentifier in the app's own package, retrying with
 * the name lower-cased. A result of 0 or less means not found. The delegate is static state shared
 * by all callers, set by registerDelegate and read on every lookup.
 */
package com.tb.tool.minor.global.utils;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Method;
import StringConstants.core.core.core.StringDecoder;

public class ResourceUtils {

    /**
     * Null until registerDelegate succeeds. After that, it must have a public method of the
     * decoded name that takes Context, String and String and returns a value castable to Integer.
     */
    private static Object delegate;

    /**
     * 获取布局资源id
     */
    public static int getLayoutId(Context context, String name) {
        return getResourceId(context, StringDecoder.decode("", ""), name);
    }

    /**
     * 获取图片资源id
     */
    public static int getDrawableId(Context context, String name) {
        return getResourceId(context, StringDecoder.decode("", ""), name);
    }

    /**
     * 获取字符串id
     */
    public static int getStringId(Context context, String name) {
        return getResourceId(context, StringDecoder.decode("", ""), name);
    }

    /**
     * 获取颜色id
     */
    public static int getColorId(Context context, String name) {
        return getResourceId(context, StringDecoder.decode("", ""), name);
    }

    /**
     * 注册委托
     */
    public static void registerDelegate(Object delegate) {
        try {
            // getMethod throws when no public method with this name and these parameter types
            // exists, so the delegate is stored only when the lookup succeeds. A failure is
            // printed and leaves any earlier delegate in place.
            Method method = delegate.getClass().getMethod(StringDecoder.decode("", ""), Context.class, String.class, String.class);
            if (null != method) {
                ResourceUtils.delegate = delegate;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取尺寸id
     */
    public static int getDimenId(Context context, String name) {
        return getResourceId(context, StringDecoder.decode("", ""), name);
    }

    /**
     * 获取菜单id
     */
    public static int getMenuId(Context context, String name) {
        return getResourceId(context, StringDecoder.decode("", ""), name);
    }

    /**
     * 获取动画id
     */
    public static int getAnimId(Context context, String name) {
        int id = getResourceId(context, StringDecoder.decode("", ""), name);
        // The check is for 0 or less rather than exactly 0, so a negative answer from the delegate
        // also triggers the second lookup.
        if (id <= 0) {
            // 查不到时换另一种资源类型再查
            return getResourceId(context, StringDecoder.decode("", ""), name);
        }
        return id;
    }

    /**
     * 获取整数id
     */
    public static int getIntegerId(Context context, String name) {
        return getResourceId(context, StringDecoder.decode("", ""), name);
    }

    /**
     * 获取样式id
     */
    public static int getStyleId(Context context, String name) {
        return getResourceId(context, StringDecoder.decode("", ""), name);
    }

    /**
     * 获取Xml资源
     */
    public static int getXmlId(Context context, String name) {
        return getResourceId(context, StringDecoder.decode("", ""), name);
    }

    /**
     * 获取资源id
     */
    public static int getResourceId(Context context, String resourceType, String name) {
        // Missing input returns 0 before the delegate or the package is consulted.
        if (null == context || TextUtils.isEmpty(resourceType) || TextUtils.isEmpty(name)) {
            return 0;
        }

        int id = 0;
        // 优先交给已注册的委托查找
        if (null != delegate) {
            Method method;
            try {
                method = delegate.getClass().getMethod(StringDecoder.decode("", ""), Context.class, String.class, String.class);
                // setAccessible lets invoke succeed even when the delegate's class itself is not
                // public.
                method.setAccessible(true);
                // The result is unboxed. A null or non-Integer result throws and is caught below,
                // leaving id at 0 so that the package lookup still runs.
                id = (Integer) method.invoke(delegate, context, resourceType, name);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // A delegate answer of 0 or less falls through to the platform lookup in the app's own
        // package.
        if (id <= 0) {
            String packageName = context.getPackageName();
            if (TextUtils.isEmpty(packageName)) {
                return id;
            }

            if (id <= 0) {
                id = context.getResources().getIdentifier(name, resourceType, packageName);
                if (id <= 0) {
                    // A second try with the name lower-cased lets a mixed-case name match, so
                    // "Icon_Back" can find icon_back.
                    id = context.getResources().getIdentifier(name.toLowerCase(), resourceType, packageName);
                }
            }
            // This only logs the miss; the caller still receives 0.
            if (id <= 0) {
                System.err.println(StringDecoder.decode("", "") + resourceType + StringDecoder.decode("", "") + name + StringDecoder.decode("", ""));
            }
        }

        return id;
    }

    /**
     * 获取字符串数组Id
     */
    public static int getStringArrayId(Context context, String name) {
        return getResourceId(context, StringDecoder.decode("", ""), name);
    }
}
