/*
 * Records one rule violation with its tick, message, message index, involved items and the
 * confirmed flag that ErrorsBuilder uses to keep or drop it.
 */
package jniz.rules.errors;

import java.util.ArrayList;

import jniz.model.items.Item;
import jniz.rules.Rule;

/**
 * Error de una regla en una entidad
 *
 */
public class RuleError {
  public Rule ruleViolation;
  public int tickIdx;
  public ArrayList<Item> items;
  public String message;
  public int messageIdx;
  public String userComment;
  public boolean confirmed;
  public RuleError() {}
  public RuleError(Rule ruleViolation, int tickIdx, String message, int messageIdx, Item... items) {
    this.ruleViolation = ruleViolation;
    this.tickIdx = tickIdx;
    this.message = message;
    this.messageIdx = messageIdx;
    this.items = new ArrayList();
    // Null items are dropped, so an error may hold fewer items than were passed in.
    for(Item item: items)
      if(item!=null)
        this.items.add(item);
    this.userComment = "";
  }

  /**
   * Appends this error to each item's errors and false to its errorsConfirmed, keeping both lists
   * aligned by index.
   */
  public void fillItems() {
    for(Item item: items) {
      item.errors.add(this);
      item.errorsConfirmed.add(false);
    }
  }
}
