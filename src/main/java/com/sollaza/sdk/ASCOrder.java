package com.sollaza.sdk;

/**
 * Named by ASCInitListener; nothing reads one.
 */
public class ASCOrder {
}
