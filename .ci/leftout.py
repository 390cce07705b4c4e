#!/usr/bin/env python3
"""Rewrites the pom's left-out list: the first-commit files that javac can't compile yet.

Run after `mvn generate-sources` (R and the AAR classes in target/). It compiles src/main/java
(less io/realm/*RealmProxy.java), stubs/ and R with javac, leaves out each file that has an error,
and repeats until the rest compiles; the pom's list between LEFT-OUT BEGIN and END is then
replaced by what is left out.
"""
import os, re, subprocess, sys, tempfile

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), ".."))
SRC = "src/main/java"
cp_file = "target/leftout.cp"
subprocess.run(["mvn", "-q", "-B", "-o", "dependency:build-classpath", "-Dmdep.outputFile=" + cp_file,
                "-Dmdep.includeScope=compile"], check=True)
cp = open(cp_file).read().strip() + os.pathsep + "target/classes"
rel = lambda p: os.path.relpath(p, SRC)
sources = sorted(os.path.join(d, f) for d, _, fs in os.walk(SRC) for f in fs
                 if f.endswith(".java") and not f.endswith("RealmProxy.java"))
extra = [os.path.join(d, f) for root in ("stubs/src/main/java", "target/generated-sources/r")
         if os.path.isdir(root) for d, _, fs in os.walk(root) for f in fs if f.endswith(".java")]
left = set()
while True:
    todo = [s for s in sources if s not in left]
    with tempfile.TemporaryDirectory() as out:
        args = os.path.join(out, "args")
        open(args, "w").write("\n".join(todo + extra))
        r = subprocess.run(["javac", "-nowarn", "-Xmaxerrs", "100000", "-proc:none", "-encoding", "UTF-8",
                            "-cp", cp, "-d", out, "@" + args], capture_output=True, text=True)
    bad = {os.path.normpath(m) for m in re.findall(r"^(\S+\.java):\d+: error", r.stderr, re.M)}
    stub_bad = [b for b in bad if not b.startswith(SRC)]
    if stub_bad:
        sys.exit("stubs or R fail to compile:\n" + r.stderr[-5000:])
    if r.returncode == 0:
        break
    if not bad:
        sys.exit(r.stderr[-5000:])
    left |= bad
    print(f"left out so far: {len(left)}", flush=True)
pom = open("pom.xml").read()
body = "".join(f"            <exclude>{rel(s)}</exclude>\n" for s in sorted(left))
pom = re.sub(r"(<!-- LEFT-OUT BEGIN -->\n).*?( *<!-- LEFT-OUT END -->)",
             lambda m: m.group(1) + body + m.group(2), pom, flags=re.S)
open("pom.xml", "w").write(pom)
print(f"{len(todo)} of {len(sources)} files in src/main/java compile; {len(left)} left out")
