/*
 * Carries the title and text that showTipDialog attaches to a SHOW_DIALOG message.
 */
package info.garnozo.pinnimei;

public class DialogMessage {
    public String title;
    public String msg;
}
