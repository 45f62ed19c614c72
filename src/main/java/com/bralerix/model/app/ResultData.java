package com.bralerix.model.app;

/**
 * The server's answer around its data.
 */
public class ResultData<T> {
    public T data;
}
