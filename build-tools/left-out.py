#!/usr/bin/env python3
"""Recomputes the build's left-out list: which files under src/main/java compile today.

Compiles src/main/java (or the files listed in FILE) with stubs/ by kotlinc then javac against the
pom's class path, drops each file that has errors and repeats until the rest compiles. Then it
rewrites the <exclude> list between LEFT-OUT-START and LEFT-OUT-END in pom.xml (each line with the
first thing the file lacks) and the README's "Left out of the build" section from it.

usage: python3 build-tools/left-out.py [FILE]   (after `mvn -B -q generate-sources`, from the root)
       WORK=dir keeps the scratch output elsewhere than target/left-out.
Files: WORK/compiling.txt (what compiles), WORK/dropped.txt (each dropped file with its first errors).
"""
import os
import re
import shutil
import subprocess
import sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
work = os.path.abspath(os.environ.get("WORK", "target/left-out"))
os.makedirs(work, exist_ok=True)


def classpath(pom_text, out):
    d = os.path.join(work, "cp")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "pom.xml"), "w") as f:
        f.write(pom_text)
    subprocess.run(["mvn", "-B", "-q", "-f", os.path.join(d, "pom.xml"), "dependency:build-classpath",
                    "-Dmdep.outputFile=" + out, "-Dmdep.includeScope=compile"], check=True)
    return open(out).read().strip()


cp = classpath(open("pom.xml").read(), os.path.join(work, "cp.txt")) + ":" + os.path.join(root, "target/classes")
kotlin = re.search(r"<kotlin.version>(.*?)</kotlin.version>", open("pom.xml").read()).group(1)
kcp = classpath('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                '<groupId>t</groupId><artifactId>t</artifactId><version>1</version><dependencies><dependency>'
                '<groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compiler-embeddable</artifactId>'
                '<version>%s</version></dependency></dependencies></project>' % kotlin, os.path.join(work, "kcp.txt"))


def sources(base):
    return {os.path.join(d, f) for d, _, fs in os.walk(base) for f in fs if f.endswith((".kt", ".java"))}


everything = sources("src/main/java")
files = set(l.strip() for l in open(sys.argv[1]) if l.strip()) if len(sys.argv) > 1 else set(everything)
stubs = sources("stubs")
# The known reasons, "path: reason" a line; an older copy of a class that the build holds stays out
# even where it would compile.
curated = dict(l.rstrip("\n").split(": ", 1) for l in open("build-tools/left-out-reasons.txt") if l.strip())
files -= {"src/main/java/" + k for k, v in curated.items() if v.startswith("older copy")}
dropped = {}


def errors(out, pattern):
    bad = {}
    for line in out.splitlines():
        m = re.match(pattern, line)
        if m:
            bad.setdefault(os.path.relpath(os.path.abspath(m.group(1)), root), []).append(line)
    return bad


def drop(bad, tool):
    mine = {k: v for k, v in bad.items() if k in files}
    if not mine:
        sys.exit(tool + " failed on files that cannot be left out (stubs/?); see its output above")
    for k, v in mine.items():
        dropped[k] = v[:3]
        files.discard(k)
    print("%s: %d dropped, %d left" % (tool, len(mine), len(files)), flush=True)


while True:
    kts = sorted(f for f in files | stubs if f.endswith(".kt"))
    javas = sorted(f for f in files | stubs if f.endswith(".java"))
    kout, jout = os.path.join(work, "kout"), os.path.join(work, "jout")
    shutil.rmtree(kout, ignore_errors=True)
    shutil.rmtree(jout, ignore_errors=True)
    if kts:
        with open(os.path.join(work, "kargs"), "w") as f:
            f.write("\n".join(kts + javas))
        r = subprocess.run(["java", "-Xmx3g", "-cp", kcp, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "-d", kout,
                            "-cp", cp, "-jvm-target", "17", "-no-stdlib", "-no-reflect", "-nowarn",
                            "-Xnullability-annotations=@android.annotation:warn", "@" + os.path.join(work, "kargs")],
                           capture_output=True, text=True)
        if r.returncode:
            print((r.stdout + r.stderr)[-2000:] if not errors(r.stdout + r.stderr, r"^(?:e: )?(?:file://)?(/?[^:\s]+\.(?:kt|java)):\d+:\d+") else "", end="")
            drop(errors(r.stdout + r.stderr, r"^(?:e: )?(?:file://)?(/?[^:\s]+\.(?:kt|java)):\d+:\d+"), "kotlinc")
            continue
    with open(os.path.join(work, "jargs"), "w") as f:
        f.write("\n".join(javas))
    r = subprocess.run(["javac", "-J-Xmx3g", "-d", jout, "-cp", cp + ":" + kout, "-Xmaxerrs", "100000", "-nowarn",
                        "-proc:none", "-encoding", "UTF-8", "--release", "17", "@" + os.path.join(work, "jargs")],
                       capture_output=True, text=True)
    if r.returncode:
        drop(errors(r.stdout + r.stderr, r"^(/?[^:\s]+\.java):\d+: error:"), "javac")
        continue
    break

with open(os.path.join(work, "compiling.txt"), "w") as f:
    f.write("\n".join(sorted(files)) + "\n")
with open(os.path.join(work, "dropped.txt"), "w") as f:
    for k in sorted(dropped):
        f.write(k + "\t" + " | ".join(x[:300] for x in dropped[k]) + "\n")


def reason(text):
    for pattern, fmt in ((r"package (\S+) does not exist", "names %s.* (not in the build yet)"),
                         (r"[Uu]nresolved reference[: ]+'?([\w.]+)", "unresolved %s"),
                         (r"cannot find symbol", "names a class or member not in the build yet")):
        m = re.search(pattern, text)
        if m:
            return fmt % m.group(1) if "%s" in fmt else fmt
    return "depends on files not in the build yet"


rows = [(k.replace("src/main/java/", "", 1), (curated.get(k.replace("src/main/java/", "", 1))
                                              or reason(" ".join(dropped.get(k, [])))).replace("--", "-"))
        for k in sorted(everything) if k not in files]
pom = open("pom.xml").read()
a = pom.index("<!--LEFT-OUT-START-->") + len("<!--LEFT-OUT-START-->")
b = pom.index("                    <!--LEFT-OUT-END-->")
pom = pom[:a] + "\n" + "".join("                    <exclude>%s</exclude><!-- %s -->\n" % r for r in rows) + pom[b:]
open("pom.xml", "w").write(pom)

readme = open("README.md").read()
head = "## Left out of the build\n"
i = readme.index(head)
j = readme.find("\n## ", i + len(head))
section = (head + "\nThese first-commit files under `src/main/java/` are not compiled"
           "; the same list stands in `pom.xml` (the `<exclude>` lines between"
           " `LEFT-OUT-START` and `LEFT-OUT-END`), where one deleted line brings a file in. Each stays where it is."
           " An older copy of a class that the build holds stays out; the others are dead code (mostly copies of"
           " library internals that nothing calls) that would need more than small mends, and the reason names"
           " what it lacks. `build-tools/left-out.py` recomputes the list, with the reasons kept in"
           " `build-tools/left-out-reasons.txt`.\n\n" + "".join("- `%s`: %s\n" % r for r in rows))
open("README.md", "w").write(readme[:i] + section + (readme[j:] if j != -1 else ""))
print("%d compile, %d left out" % (len(files), len(rows)))
