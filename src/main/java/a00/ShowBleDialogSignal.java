/*
 * Its single constant VALUE is the whole signal; it carries no data.
 */
package a00;

/**
 * The signal that asks the screen to show the Bluetooth pen dialog.
 */
public enum ShowBleDialogSignal {
    VALUE
}
