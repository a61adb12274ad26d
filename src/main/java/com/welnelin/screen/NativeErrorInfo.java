/*
 * Holds an error reported from native code, with its error number, an app result code, a text and
 * a source line, and formats them for logs.
 */
package com.welnelin.screen;

public class NativeErrorInfo {
    public int nativeErrorNo;
    public int appResult;
    public String errorInfo;
    public int errorLine;


    /**
     * The three-argument form leaves errorLine at 0.
     */
    public NativeErrorInfo(int nNativeErrorNo, int result, String errorInfoString) {
        this(nNativeErrorNo, result, errorInfoString, 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NativeErrorInfo [");
        // The printed labels use prefixed names such as nAppResult, not the field names.
        sb.append("nAppResult=" + appResult).append(", nNativeErrorNo=" + nativeErrorNo).append(", strErrorInfo=" + errorInfo)
                .append(", nNativeErrorLine=" + errorLine).append("]");
        return sb.toString();
    }

    public NativeErrorInfo(int nNativeErrorNo, int nAppResult, String strErrorInfo, int nNativeErrorLine) {
        this.nativeErrorNo = nNativeErrorNo;
        this.appResult = nAppResult;
        this.errorInfo = strErrorInfo;
        this.errorLine = nNativeErrorLine;
    }
}
