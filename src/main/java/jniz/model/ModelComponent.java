/*
 * Base for builders and CRUD helpers, giving each the shared model it works on.
 */
package jniz.model;

public class ModelComponent {
    
    public  JModel  model;
    
    public ModelComponent(JModel model) {
        this.model = model;
    }
}
