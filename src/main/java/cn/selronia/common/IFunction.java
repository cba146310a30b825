/*
 * One-argument function that CollectUtil applies to every element.
 */
package cn.selronia.common;

/**
 * 函数接口
 */
@FunctionalInterface
public interface IFunction<T, R> {

    R apply(T t);
}
