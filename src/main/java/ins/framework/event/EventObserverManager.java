/*
 * Makes sure observers registered at construction receive every notification. Each notifyObservers
 * call marks the object changed first, because Observable skips delivery when it is not marked.
 */
package ins.framework.event;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * 类EventObserverManager.java的实现描述：观察者的管理类   
 * 
 */
public class EventObserverManager extends Observable {
    
    /** the logger object */
    private static final Log logger = LogFactory.getLog(EventObserverManager.class);

    public EventObserverManager(List<Observer> observers) {
        for (Observer observer : observers) {
            super.addObserver(observer);
            logger.debug("add observer " + observer);
        }
    }
    
    public EventObserverManager(Observer observer) {
        super.addObserver(observer);
        logger.debug("add observer " + observer);

    }

    @Override
    public void notifyObservers() {
        // The no-argument form sends null to each observer's update.
        this.notifyObservers(null);
    }

    @Override
    public void notifyObservers(Object arg) {
        // Observable clears the changed flag after each delivery, so it must be set again on every
        // call.
        super.setChanged();
        super.notifyObservers(arg);
    }
}
