/*
 * Shared keys and defaults: the preferences key holding the user JSON, and the empty string that
 * UserSession treats as "no user".
 */
package app.session;

public class Constants {
    public static String prefUserData = "PREFERENCE_USER_DATA";
    public static String emptyValue = "";
    public static String agreementKey="isAgreement";
    public static String appDataUrl = "http://d.files.example/filemanage2/public/filemanage/file/appData";
    public static String typeDataUrl= "http://d.files.example/filemanage2/public/filemanage/file/typeData";
}
