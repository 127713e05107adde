/*
 * Runs submitted tasks on one static scheduled thread pool, created lazily on the first execute
 * call. Its threads are named RestSend: plus a running number and are given a set priority.
 */
package com.alibaba.sdk.android.tbrest;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class RestSender {
    /**
     * Read only when the pool is created, so changing it afterwards has no effect on running
     * threads.
     */
    public static int priority = 1;//线程优先级 级别越高 优先级越高
    public static ScheduledExecutorService executor;//任务线程
    /**
     * Because the executor is static, the poolSize of whichever instance creates it first is the
     * one that applies.
     */
    public Integer poolSize = 2;
    public static final AtomicInteger threadCount = new AtomicInteger();//线程计数器

    public synchronized void execute(Runnable r) {
        try {
            if (executor == null) {
                executor = Executors.newScheduledThreadPool(poolSize, new PriorityThreadFactory(priority));
            }
            executor.submit(r);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    static class PriorityThreadFactory implements ThreadFactory {
        private final int priority;
        public PriorityThreadFactory(int priority) {
            this.priority = priority;
        }
        @Override
        public Thread newThread(Runnable r) {
            // The counter is static and shared by every factory, so names run RestSend:0,
            // RestSend:1 and so on.
            int number = threadCount.getAndIncrement();//先将数值返回再自增
            Thread thread = new Thread(r, "RestSend:"+number);//新建线程
            // Thread.setPriority throws IllegalArgumentException for values outside 1 to 10.
            thread.setPriority(this.priority);//设置优先级
            return thread;
        }
    }
}
