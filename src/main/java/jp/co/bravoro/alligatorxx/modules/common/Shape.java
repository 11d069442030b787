/*
 * Pairs each Shape with a numeric id. getEnum returns the constant with the given id and falls
 * back to EXCEPTION for any unknown id.
 */
package jp.co.bravoro.alligatorxx.modules.common;

public enum Shape {
    SQUARE(0),
    ROUNDED_SQUARE(1),
    CIRCLE(2),
    EXCEPTION(-1);

    private int id;
    public int getId(){
        return id;
    }
    Shape(int id){
        this.id = id;
    }
    public static Shape getEnum(int id){
        Shape _enum = EXCEPTION;
        for(Shape e : Shape.values()){
            if(e.getId() == id){
                _enum = e;
            }
        }
        return _enum;
    }
}
