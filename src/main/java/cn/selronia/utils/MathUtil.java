/*
 * Treats any double whose magnitude is below 1e-9 as zero.
 */
package cn.selronia.utils;

/**
 * 数学工具类
 */
public class MathUtil {

    private static final double ZERO = 1e-9;

    /**
     * 是否为0
     */
    public static boolean isZero(double value) {
        return Math.abs(value) < ZERO;
    }
}
