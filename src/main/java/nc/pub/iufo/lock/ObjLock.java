/*
 * Reentrant lock keyed on the owning thread, with a hold count. The owner may acquire it
 * repeatedly and must free it as many times. Other threads block in getObjLock until the count
 * returns to zero.
 */
package nc.pub.iufo.lock;

/**
  * 一个信号量/对象锁.
  * 
  * 
  */
 public class ObjLock {

  protected Thread busyFlag = null;

  protected int busyCount = 0;

  // 释放对象锁,供释放对象锁线程调用.
  public synchronized void freeObjLock() {
   // Calls from a thread that is not the owner are ignored, so a stray free never releases another
   // thread's lock.
   if (getObjLockOwner() == Thread.currentThread()) {
    busyCount--;
    if (busyCount == 0) {
     busyFlag = null;
     // notify wakes one waiter, which then retries tryGetObjLock.
     notify();
    }
   }
  }

  // 获取对象锁.
  public synchronized void getObjLock() {
   // An interrupt while waiting is kept and set again once the lock is held.
   boolean interrupted = false;
   while (tryGetObjLock() == false) {
    try {
     wait();
    } catch (Exception ex) {
     interrupted = true;
    }
   }
   if (interrupted)
    Thread.currentThread().interrupt();
  }

  // 获取锁拥有者.
  public synchronized Thread getObjLockOwner() {
   return busyFlag;
  }

  // 是否已经被锁定
  public synchronized boolean isLocked() {
   if (Thread.currentThread() == busyFlag)
    return false;

   return (busyCount > 0);
  }

  // 试着获取锁.
  public synchronized boolean tryGetObjLock() {
   if (busyFlag == null) {
    busyFlag = Thread.currentThread();
    busyCount = 1;
    return true;
   } else if (busyFlag == Thread.currentThread()) {
    ++busyCount;
    return true;
   } else
    return false;
  }
 }
