package com.sollaza.sdk.verify;

/**
 * Named by ASCInitListener; nothing reads one.
 */
public class UToken {
}
