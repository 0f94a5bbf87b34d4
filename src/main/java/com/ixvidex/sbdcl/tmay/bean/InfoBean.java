/*
 * Holds a single int code and nothing else.
 */
package com.ixvidex.sbdcl.tmay.bean;

public class InfoBean {

    public int code;

}
