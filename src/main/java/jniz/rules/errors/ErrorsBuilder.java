/*
 * Keeps the reported rule errors and the message texts that rules register, both as static lists
 * shared by every rule. Errors stay grouped by tick index, and add merges a report that matches an
 * existing entry. Together, init, add and deleteNotConfirmedRules let a rule pass be re-run: init
 * clears every confirmed flag, each report through add confirms an entry, and entries left
 * unconfirmed are then removed from the list and from their items.
 */
package jniz.rules.errors;

import java.util.ArrayList;

import jniz.Jniz;
import jniz.model.items.Item;
import jniz.rules.Rule;

/**
 * Analisis de reglas
 *
 */
public class ErrorsBuilder {
  /**
   * Constructing an instance replaces both static lists with empty ones, so rules must register
   * their messages after this runs, or their messageIdx values will point into a discarded list.
   */
  public ErrorsBuilder() {
    errors = new ArrayList();
    setErrorMessages(new ArrayList());
  }

  public static void init() {
    for(RuleError rerror: errors)
      rerror.confirmed = false;
  }

  /**
   * True when some error for the same rule contains both items, in any position and regardless of
   * tick.
   */
  public static boolean existingRule(Rule ruleViolation, Item firstItem, Item lastItem) {
    for(RuleError rerror: errors)
      if(!((rerror.ruleViolation!=ruleViolation)||
        (!rerror.items.contains(firstItem))||
        (!rerror.items.contains(lastItem))))
        return(true);
    return(false);
  }

  public static void add(RuleError ruleError) {
    boolean existingIncidence = false;
    // buscar en estas incidencias (confirmadas o no) alguna que ya exista
    for(RuleError rerror: errors) {
      // A candidate must match tick, rule, message index and item count, and then every one of its
      // items must appear in the new report.
      existingIncidence = !(rerror.tickIdx!=ruleError.tickIdx||
                            rerror.ruleViolation!=ruleError.ruleViolation||
                            rerror.messageIdx!=ruleError.messageIdx||
                            rerror.items.size()!=ruleError.items.size());
      if(existingIncidence) {
        existingIncidence = true;
        for(Item item: rerror.items) {
          if(ruleError.items.indexOf(item)==-1) {
            existingIncidence = false;
            break;
          }
        }
        if(existingIncidence) {
          rerror.confirmed = true;
          break;
        }
      }
    }
    ruleError.confirmed = true;
    if(!existingIncidence) {
      ruleError.fillItems();
      // A new error is inserted before the first entry with the same tick, or appended if there is
      // none, so the newest report for a tick comes first.
      errors.add(firstIdxOf(ruleError.tickIdx),ruleError);
    }
  }
  
  public static void addIO(RuleError ruleError) {
    errors.add(ruleError);
  }

  private static int firstIdxOf(int tickIdx) {
  	for(int idx=0; idx<errors.size(); idx++)
  		if(errors.get(idx).tickIdx==tickIdx)
  			return(idx);
  	return(errors.size());
  }
  
  public static void deleteNotConfirmedRules() {
    int confirmedIdx=0;
    while(confirmedIdx<errors.size()) {
      if(!errors.get(confirmedIdx).confirmed) {
        for(Item item: errors.get(confirmedIdx).items) {
          // item.errors and item.errorsConfirmed are parallel lists filled by fillItems, so one
          // index removes the matching entry from both.
          int rerrorIdx = item.errors.indexOf(errors.get(confirmedIdx));
          if(rerrorIdx>=0) {
            item.errors.remove(rerrorIdx);
            item.errorsConfirmed.remove(rerrorIdx);
          }
          
        }
        errors.remove(confirmedIdx);
        // Removal shifts the later entries down, and the scan restarts from index 0.
        confirmedIdx = 0;
      } else
    	  confirmedIdx++;
    }
  }

  public static ArrayList<RuleError> getErrors() {
    return errors;
  }
  public static void setErrors(ArrayList<RuleError> errors) {
    ErrorsBuilder.errors = errors;
  }
  public static ArrayList<String> getErrorMessages() {
    return errorMessages;
  }
  public static void setErrorMessages(ArrayList<String> errorMessages) {
    ErrorsBuilder.errorMessages = errorMessages;
  }
  // lista de errores
  public static ArrayList<RuleError> errors;
  public static ArrayList<String> errorMessages;
  
  // para depuracion
  public static void show(String orig) {
    System.out.println("ErrorsBuilder show("+orig+") size: "+errors.size()+" begin ------------>");
    for(RuleError error: errors) {
      String msg = "idx: "+errors.indexOf(error)+" "+error.ruleViolation.label+" "+"tickIdx: "+error.tickIdx+" items: ";
      for(Item item: error.items)
        msg += Jniz.model.itemsBuilder.items.indexOf(item)+"("+item+") ";
      msg += error.message+" "+error.messageIdx+" "+error.userComment+" "+error.confirmed+" ";
      System.out.println(msg);
    }
    System.out.println("ErrorsBuilder show() ------------<");
  }
  
}
