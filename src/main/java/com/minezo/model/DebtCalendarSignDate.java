/*
 * Empty type that carries only what BaseJsonModel itself supplies.
 */
package com.minezo.model;

public class DebtCalendarSignDate extends BaseJsonModel {
}
