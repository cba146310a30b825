/*
 * Generic helpers that apply an IFunction to each element of a collection, walking it once in
 * iteration order. The results are gathered into a set, an ordered list, a de-duplicated list that
 * keeps first occurrences, or lists grouped by key.
 */
package cn.selronia.utils;

import cn.selronia.common.IFunction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 集合工具类
 */
public class CollectUtil {

    /**
     * 取出每个元素的值，放入Set
     */
    public static <T, R> Set<R> getSet(Collection<? extends T> list, IFunction<? super T, ? extends R> function) {
        // Being a HashSet, it drops repeated results and keeps no order.
        Set<R> result = new HashSet<>();
        for (T t : list) {
            result.add(function.apply(t));
        }
        return result;
    }

    /**
     * 取出每个元素的值，按顺序放入List
     */
    public static <T, R> List<R> getArr(Collection<? extends T> list, IFunction<? super T, ? extends R> function) {
        List<R> result = new ArrayList<>(list.size());
        for (T t : list) {
            result.add(function.apply(t));
        }
        return result;
    }

    /**
     * 按值去重，保留每个值的第一个元素
     */
    public static <T, R> List<T> distinct(Collection<? extends T> list, IFunction<? super T, ? extends R> function) {
        Set<R> keys = new HashSet<>();
        List<T> result = new ArrayList<>();
        for (T t : list) {
            // add returns false for a key already seen, so values 3, 3, 4 keep only the first 3
            // and the 4.
            if (keys.add(function.apply(t))) {
                result.add(t);
            }
        }
        return result;
    }

    /**
     * 按值分组
     */
    public static <T, R> Map<R, List<T>> toGroup(Collection<? extends T> list, IFunction<? super T, ? extends R> function) {
        Map<R, List<T>> result = new HashMap<>();
        for (T t : list) {
            // Each key's list is made on first sight and keeps input order, but the HashMap keys
            // have no order.
            result.computeIfAbsent(function.apply(t), key -> new ArrayList<>()).add(t);
        }
        return result;
    }
}
