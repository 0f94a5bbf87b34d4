/*
 * Holds a single int code and nothing else.
 */
package com.dalnotor.cld.sum3.bean;

public class InfoBean {

    public int code;
}
